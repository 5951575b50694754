/*
 * Screen that lists share targets in a vertical RecyclerView backed by InviteAdapter, with a
 * progress bar shown until the first list of items arrives through ShareHelper.
 */
package com.calvenor.guard.common.more.share;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ui.ToolbarCommonActivity;

import java.util.List;

public class ShareActivity extends ToolbarCommonActivity {
    // Sets up the share list and fills it once the items are loaded
    private void initShareList() {
        setTitle(R.string.share_title);
        RecyclerView recyclerView = findViewById(R.id.recycler_share_list);
        final InviteAdapter adapter = new InviteAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Starts the load through ShareHelper; the listener registered below receives the items.
        ShareHelper.refresh(getApplicationContext());

        ShareHelper.addListener(new hormonal_2<List<ShareTarget>>() {
            @Override
            public void escapee(@NonNull final List<ShareTarget> items) {
                // The adapter and the progress bar are touched only on the UI thread, whichever
                // thread delivers the items.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setTargets(items);
                        findViewById(R.id.faq_progressbar).setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initShareList looks up its views.
        setContentView(R.layout.activity_share);
        initShareList();
    }
}
