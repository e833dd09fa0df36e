/*
 * Queue of pending connection callbacks that is flushed in one pass and then emptied, so each
 * queued Transaction runs at most once per connection result.
 */
package ahmed.jamal.cashway.Api;

import java.util.ArrayList;

public class ConnectionTransactions extends ArrayList<Transaction> {

    /**
     * Runs the handlers in insertion order, all with the same status and argument, then clears the
     * list.
     */
    public void handleConnection(ConnectionStatus status, Object TransactionArgs){
        for(Transaction i: this){
            i.handle(status, TransactionArgs);
        }
        clear();
    }

    @Override
    public boolean add(Transaction transaction) {
        if(this.contains(transaction)){
            return false;
        }
        return super.add(transaction);
    }

    public enum ConnectionStatus {Connected, Suspended, Faild}

}
