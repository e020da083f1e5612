package standin;

/** An answer other than success: the code and the message the app shows. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A refused request, with the message the app shows. */
    public static ApiError refuse(String message) {
        return new ApiError(400, message);
    }
}
