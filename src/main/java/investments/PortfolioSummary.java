/*
 * Immutable value holding portfolio totals and a count, with equals, hashCode and toString all
 * based on the three fields.
 */
package investments;

public final class PortfolioSummary {
    public final double totalValue;
    public final double totalInvested;
    public final int count;

    public PortfolioSummary(double totalValue, double totalInvested, int count) {
        this.totalValue = totalValue;
        this.totalInvested = totalInvested;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PortfolioSummary)) return false;
        PortfolioSummary o = (PortfolioSummary) obj;
        // Uses Double.compare rather than ==, so two NaN totals compare equal while 0.0 and -0.0
        // compare different. This keeps equals consistent with Double.hashCode.
        if (Double.compare(this.totalValue, o.totalValue) != 0) return false;
        if (Double.compare(this.totalInvested, o.totalInvested) != 0) return false;
        if (this.count != o.count) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.totalValue);
        // Standard 31-multiplier combination: for fields a, b and c the result is (hash(a) * 31 +
        // hash(b)) * 31 + c, and int overflow wraps silently.
        result = result * 31 + Double.hashCode(this.totalInvested);
        result = result * 31 + Integer.hashCode(this.count);
        return result;
    }

    @Override
    public final String toString() {
        return "PortfolioSummary(totalValue=" + this.totalValue + ", totalInvested=" + this.totalInvested + ", count=" + this.count + ")";
    }
}
