/*
 * The name some budget lambdas throw kotlin.NoWhenBranchMatchedException under (the default branch
 * of an exhaustive switch); the int is R8's merge tag and carries nothing.
 */
package base;

import kotlin.NoWhenBranchMatchedException;

public final class NoMatchingCaseException extends NoWhenBranchMatchedException {
    public NoMatchingCaseException(int mergeTag) {
        super();
    }
}
