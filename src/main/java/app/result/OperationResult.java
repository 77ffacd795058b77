package app.result;

/**
 * Three-way outcome of an operation: success, failure, or a result that cannot be determined.
 */
public enum OperationResult {
    SUCCESS,
    FAIL,
    UNKNOWN
}
