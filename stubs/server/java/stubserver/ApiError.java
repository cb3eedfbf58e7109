// Stand-in back end for the app (stubs/server): a failed API call. Thrown by handlers; the server turns
// it into the envelope {"code":<code>,"msg":<msg>,"data":null}.
package stubserver;

public class ApiError extends RuntimeException {
    public static final int FAIL = 10001;
    public static final int NOT_FOUND = 10002;
    public static final int INVALID = 401;
    public static final int DISABLED = 403;
    public static final int PAY_PASSWORD_WRONG = 24017;
    public static final int PAY_PASSWORD_UNSET = 24019;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Code 10001 with a readable (Chinese) message shown to the user. */
    public static ApiError fail(String msg) {
        return new ApiError(FAIL, msg);
    }

    /** Code 10002: not found / not registered. */
    public static ApiError notFound(String msg) {
        return new ApiError(NOT_FOUND, msg);
    }
}
