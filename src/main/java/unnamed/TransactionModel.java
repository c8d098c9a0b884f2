package unnamed;

/**
 * One passbook row as sent by the server: type, id, date, debit/credit mark and amount.
 */
public class TransactionModel {
    public String type;
    public String id;
    public String date;
    public String debitCredit;
    public String amount;
}
