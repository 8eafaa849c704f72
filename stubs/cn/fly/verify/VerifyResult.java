// Stand-in for FlyVerify's one-key login result (sign-in service, not served).
package cn.fly.verify;

public class VerifyResult {
    private final String token;

    public VerifyResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
