package unnamed;

/**
 * One person's share of a split bill: the mobile number and the amount, both as typed.
 */
public class SplitItem {
    public String mobile;
    public String amount;
}
