// Stand-in for the Tamara checkout SDK's payment result (co.aldarix.sdk): 100 failed, 101 paid,
// 102 cancelled.
package co.aldarix.sdk;

public class PaymentResult {
    public static final int STATUS_FAILURE = 100;
    public static final int STATUS_SUCCESS = 101;
    public static final int STATUS_CANCEL = 102;

    private final int status;

    public PaymentResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
