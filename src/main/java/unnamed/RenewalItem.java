package unnamed;

/**
 * One auto-renewal entry, built from the three "name/value" segments of a server line.
 */
public class RenewalItem {
    public String planName;
    public String planPeriod;
    public String amount;
    public String currency;
    public String planCode;
    public String planValue;

    public RenewalItem(String planName, String planPeriod, String amount, String currency, String planCode, String planValue) {
        this.planName = planName;
        this.planPeriod = planPeriod;
        this.amount = amount;
        this.currency = currency;
        this.planCode = planCode;
        this.planValue = planValue;
    }
}
