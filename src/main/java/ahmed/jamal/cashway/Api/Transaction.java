/*
 * Callback that receives a connection status and a status-specific argument.
 */
package ahmed.jamal.cashway.Api;

public abstract class Transaction {
    public abstract void handle(ConnectionTransactions.ConnectionStatus status, Object TransactionArgs);
}
