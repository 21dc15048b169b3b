// Stand-in for the Zopim chat SDK's ZopimChatActivity (a chat service that is not rebuilt here): a
// plain chat screen for the visitor set with ZopimChat.setVisitorInfo. Sent messages join the
// transcript on this device; no agent answers.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        String name = visitor == null || visitor.getName() == null ? "Visitor" : visitor.getName();

        TextView transcript = new TextView(this);
        transcript.setText("Chat with support as " + name + ". No agent is online.");
        EditText message = new EditText(this);
        message.setHint("Type a message");
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            if (text.isEmpty()) return;
            transcript.append("\n" + name + ": " + text);
            message.setText("");
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(transcript);
        layout.addView(message);
        layout.addView(send);
        setContentView(layout);
    }
}
