// Stand-in for FlyVerify's error type (sign-in service, not served).
package cn.fly.verify.common.exception;

public class VerifyException extends RuntimeException {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
