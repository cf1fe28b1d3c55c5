/*
 * Wraps a PrefsStore opened on the app context to read and write a single string under a single
 * key. Both the store name and the key come from StringDecoder calls.
 */
package unnamed;

public class KeyValueStore2 {
	
	private final PrefsStore storage;
	
	public KeyValueStore2() {
		
		// The store is created once per instance, using whatever AppSdk.getAppContext() returns at
		// construction time.
		storage = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public String getString() {
		
		long startTime = System.currentTimeMillis();
		// Reads under the same key that putString writes, built from identical decode arguments.
		String value = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927744L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return value;
	}
	
	public void putString(String str) {
		
		long startTime = System.currentTimeMillis();
		// Writes under the key built from the same decode arguments that getString uses.
		this.storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927744L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
	}
}
