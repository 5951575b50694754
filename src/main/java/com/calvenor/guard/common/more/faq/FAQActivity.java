/*
 * Shows the FAQ screen: a loading view stays visible until the question list is built, then a
 * single-column RecyclerView shows the items and the first row is expanded. onCreate must inflate
 * the layout and run initView before loadFaqs, because the load callback uses loadingView,
 * recyclerView and adapter. The list is built in a task given to the executor from
 * vitruvian_2.tsarist() and handed back with runOnUiThread, since views may only be changed on the
 * UI thread.
 */
package com.calvenor.guard.common.more.faq;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ui.CommonActivity;
import com.bribeza.base.util.vitruvian_2;

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends CommonActivity{
    private View loadingView = null;
    private RecyclerView recyclerView = null;
    private FaqAdapter adapter = null;
    private List<FaqItem> faqItems = new ArrayList<>();

    private void loadFaqs() {

        vitruvian_2.tsarist().execute(new Runnable() {
            @Override
            public void run() {
                // Replaces the field with the loader's new list; the loader returns null only for
                // a null context, and this activity always passes itself.
                faqItems = FaqDataLoader.loadFaqItems(FAQActivity.this);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips all view updates if the activity is already closing when the list
                        // arrives.
                        if (isFinishing()) {
                            return;
                        }

                        // The visibility check means the loading view is swapped for the list only
                        // on the first delivery.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        adapter.thoughtfulness(faqItems);
                        adapter.notifyDataSetChanged();

                        //expand the first item
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after the current UI message, which gives the rows added by
                                // notifyDataSetChanged a chance to be laid out; child 0 is then
                                // the top visible row. Toggling it through expandCallback also
                                // rotates its arrow and shows its divider.
                                if(recyclerView.getChildCount()>0)
                                    adapter.animationHelper.toggle((FaqAdapter.FaqViewHolder)recyclerView.getChildViewHolder(recyclerView.getChildAt(0)),adapter.expandCallback);
                            }
                        });

                    }
                });
            }
        });
    }

    private void initView(){
        loadingView = findViewById(R.id.wl_loading);

        recyclerView = (RecyclerView)findViewById(R.id.recycler_faq_list);
        // One span in the vertical direction gives a plain single-column list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        adapter = new FaqAdapter(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        findViewById(R.id.toolbar_back_iv).setOnClickListener((view) -> onBackClicked(view));
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initView();
        loadFaqs();
    }


}
