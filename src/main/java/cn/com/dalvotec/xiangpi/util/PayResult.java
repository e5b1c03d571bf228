/*
 * The constructor parses the raw string once and keeps only resultStatus and result. Both stay
 * empty strings when the input is null or lacks that part.
 */
package cn.com.dalvotec.xiangpi.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's result string, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {
    /**
     * The lazy value stops only at a closing brace followed by the next key or the end of the
     * input, so braces inside a value survive. DOTALL lets a value span several lines.
     */
    private static final Pattern PART = Pattern.compile(
            "(resultStatus|memo|result)=\\{(.*?)\\}(?=;(?:resultStatus|memo|result)=\\{|$)", Pattern.DOTALL);

    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher matcher = PART.matcher(rawResult);
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1))) {
                resultStatus = matcher.group(2);
            } else if ("result".equals(matcher.group(1))) {
                result = matcher.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
