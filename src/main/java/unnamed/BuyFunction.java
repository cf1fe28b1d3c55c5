/*
 * Joins BaseBridge and FunctionInnerBuy into one interface and adds the constant buyKey.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface BuyFunction extends BaseBridge, FunctionInnerBuy {
    String buyKey = StringDecoder.decode(new byte[]{},new byte[] {});
}
