/*
 * Mutable pair of an int code and a message whose toString joins both between decoded text pieces
 * and closes with a quote and brace.
 */
package unnamed;

public class CodeMessage {

    private int code;
    private String message;

    /**
     * Leaves code at 0 and message null until the setters are called.
     */
    public CodeMessage(){

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[] {}, new byte[] {})+code+StringDecoder.decode(new byte[] {}, new byte[] {})+message+'\''+'}';
    }

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }


}
