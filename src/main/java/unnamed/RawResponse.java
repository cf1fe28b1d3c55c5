package unnamed;

/** The raw bytes and headers of a response. */
public class RawResponse extends NetworkResponse {
    public RawResponse(com.android.volley.NetworkResponse response) {
        super(response);
    }
}
