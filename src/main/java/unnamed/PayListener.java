package unnamed;

/** 内购下单后的支付结果监听，即 {@link PayCallback}。 */
public interface PayListener extends PayCallback {
}
