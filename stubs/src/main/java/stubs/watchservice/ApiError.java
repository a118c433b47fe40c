// Stand-in for the watch service's error replies: an HTTP status with one {code, msg} entry, as the app's
// Repository.executeCall reads them (code 1002 goes out as a 200 reply without data).
package stubs.watchservice;

final class ApiError extends Exception {
    static final int TOKEN_EXPIRED = 1002;

    final int status;
    final int code;

    ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, 1001, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, 1010, message);
    }
}
