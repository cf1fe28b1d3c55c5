/*
 * Interface combining the BaseBridge and BridgeHandler contracts and exposing a NAME constant.
 */
package unnamed;

public interface ApiContract extends BaseBridge, BridgeHandler {
    String NAME =  MethodUtils.decode( new byte[]{}, new byte[]{});
}
