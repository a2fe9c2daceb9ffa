// Stand-in for the app's backend: the user's beat-coins store account (the balance, coins earned
// in the games, and coins sent to a colleague).
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Instant;

/**
 * coin_accounts.json: [{"userId", "balance"}], one per user with a store account; a user without
 * one is answered 400 (INVALID), which the app reads as "no store account".
 * <p>
 * collectCoins adds the body's "amount" to the user's balance. transferCoins takes the body's
 * "deductionAmount" from the sender's balance (400 when it is more than the balance or not above
 * zero) and gives "transferAmount" to "recipientId": into their balance when they have an account
 * (subCode 1200), else it waits in coin_transfers.json (subCode 1300). Every transfer is kept in
 * coin_transfers.json: {"senderId", "recipientId", "transferAmount", "deductionAmount", "time",
 * "credited"}.
 */
final class PBStoreRoutes {

    private static final String ACCOUNTS = "coin_accounts";
    private static final String TRANSFERS = "coin_transfers";
    private static final String BASE = "/api/mobile-gateway/v1";

    private PBStoreRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", BASE + "/checkBalance", r -> balance(b, r));
        b.route("POST", BASE + "/collectCoins", r -> collect(b, r));
        b.route("POST", BASE + "/transferCoins", r -> transfer(b, r));
    }

    private static Reply balance(Backend b, Request r) {
        ObjectNode account = b.store().find(ACCOUNTS, "userId", userId(r));
        if (account == null) {
            return noAccount();
        }
        return Reply.json(Backend.JSON.getNodeFactory().numberNode(account.path("balance").asInt()));
    }

    private static Reply collect(Backend b, Request r) throws IOException {
        ObjectNode account = b.store().find(ACCOUNTS, "userId", userId(r));
        if (account == null) {
            return noAccount();
        }
        int amount = r.body().path("amount").asInt();
        if (amount <= 0) {
            return Reply.error(400, "amount must be above zero", "INVALID_AMOUNT");
        }
        account.put("balance", account.path("balance").asInt() + amount);
        b.store().replace(ACCOUNTS, "userId", userId(r), account);
        return Reply.json(Backend.JSON.createObjectNode().put("amount", amount));
    }

    private static Reply transfer(Backend b, Request r) throws IOException {
        ObjectNode sender = b.store().find(ACCOUNTS, "userId", userId(r));
        if (sender == null) {
            return noAccount();
        }
        JsonNode body = r.body();
        String recipientId = body.path("recipientId").asText();
        int deduction = body.path("deductionAmount").asInt();
        int transfer = body.path("transferAmount").asInt();
        if (recipientId.isEmpty() || recipientId.equals(userId(r))) {
            return Reply.error(400, "choose a colleague to send coins to", "INVALID_RECIPIENT");
        }
        if (deduction <= 0 || deduction > sender.path("balance").asInt()) {
            return Reply.error(400, "the balance is too low for this transfer", "INSUFFICIENT_BALANCE");
        }
        sender.put("balance", sender.path("balance").asInt() - deduction);
        b.store().replace(ACCOUNTS, "userId", userId(r), sender);
        ObjectNode recipient = b.store().find(ACCOUNTS, "userId", recipientId);
        if (recipient != null) {
            recipient.put("balance", recipient.path("balance").asInt() + transfer);
            b.store().replace(ACCOUNTS, "userId", recipientId, recipient);
        }
        ObjectNode record = Backend.JSON.createObjectNode();
        record.put("senderId", userId(r));
        record.put("recipientId", recipientId);
        record.put("transferAmount", transfer);
        record.put("deductionAmount", deduction);
        record.put("time", Instant.now().toString());
        record.put("credited", recipient != null);
        b.store().add(TRANSFERS, record);
        return Reply.json(Backend.JSON.createObjectNode().put("subCode", recipient != null ? 1200 : 1300));
    }

    private static Reply noAccount() {
        return Reply.error(400, "no store account", "NO_STORE_ACCOUNT");
    }

    private static String userId(Request r) {
        return r.session() == null ? "" : r.session().path("user").path("userId").asText();
    }
}
