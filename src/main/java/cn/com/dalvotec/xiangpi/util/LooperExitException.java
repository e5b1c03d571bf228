/*
 * CrashHandler's main-thread loop stops, instead of reporting, when it catches this exception.
 */
package cn.com.dalvotec.xiangpi.util;

final class LooperExitException extends RuntimeException {
}
