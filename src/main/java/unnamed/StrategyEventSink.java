/*
 * Declares a shared key constant and three methods over key, type and result strings; only
 * resolveStatus returns a value, an int.
 */
package unnamed;

public interface StrategyEventSink {
  String EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

  void reportResult(String key, String type, String url, int flag, String result);

  void reportError(String key, String type, String result);

  int resolveStatus(String result, String key, String type, boolean reportToServer, boolean reportToLocal);
}
