// Stand-in for the Easemob demo app's GroupDetailsActivity (com.hyphenate.chatuidemo.ui): shows the group given by
// the "groupId" extra: name, id, owner and members.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

public class GroupDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses only the group already known on the device and shows it as plain text with no
        // actions; the demo's screen fetches the group from the server and offers actions such as
        // leaving it.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(getIntent().getStringExtra("groupId"));
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(group == null ? "群组不存在"
                : "群组：" + group.getGroupName() + "\nID：" + group.getGroupId()
                + "\n群主：" + (group.getOwner() == null ? "" : group.getOwner())
                + "\n成员（" + group.getMemberCount() + "）：\n" + TextUtils.join("\n", group.getMembers()));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
