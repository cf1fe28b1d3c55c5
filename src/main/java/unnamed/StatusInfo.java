/*
 * Holds a numeric status code and a text message, set through either constructor or the setters
 * and read back unchanged; toString joins both into one line.
 */
package unnamed;

public class StatusInfo {

    /**
     * Stays 0 when the object is built with the no-argument constructor and setCode is never
     * called.
     */
    private int code;
    /**
     * Stays null until a constructor or setMessage supplies a value.
     */
    private String message;

    public String getMessage() {
        long a = System.currentTimeMillis();
        String message = this.message;
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927616L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public void setMessage(String message) {
        long a = System.currentTimeMillis();
        this.message = message;
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927616L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code) {
        long a = System.currentTimeMillis();
        this.code = code;
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927616L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long a = System.currentTimeMillis();
        int code = this.code;
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927616L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public String toString() {
        long a = System.currentTimeMillis();
        // A null message prints as the word null, because string concatenation converts null that
        // way.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "'}";
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927616L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Stores both values as given, with no check on the range of the code or on a null message.
     */
    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public StatusInfo() {
    }
}
