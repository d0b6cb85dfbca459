/*
 * Part of the stand-in for the app's own HTTP API server (see AppServer): the home tab's withdrawal
 * marquee (HttpApiConfig.HOME_WITHDRAWL), in the shape entity.HomeWithdrawl reads.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.map;

import java.util.ArrayList;
import java.util.List;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register() {
        // recent withdrawals shown in the home marquee (amounts in fen)
        AppServer.on("user/public/api/homepage/cashrecord", c -> {
            List<Object> rows = new ArrayList<>();
            String[] names = {"用户1234", "用户5678", "用户9012"};
            for (int i = 0; i < names.length; i++) {
                rows.add(map("username", names[i], "applymoney", 1000 * (i + 1), "payplat", 1,
                        "applytime", "2026-12-14 10:0" + i + ":00"));
            }
            return map("payPaymentLists", rows);
        });
    }
}
