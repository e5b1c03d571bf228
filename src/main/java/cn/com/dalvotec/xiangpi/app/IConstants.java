/*
 * One shared number, kept in an interface so that implementing classes can use it unqualified.
 */
package cn.com.dalvotec.xiangpi.app;

/**
 * The app's system code for the score service (DataService.getExamTests).
 */
public interface IConstants {
    int SYS_CODE = 1;
}
