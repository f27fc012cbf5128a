package com.melrania.eatcurry.sdk.cockroach;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;

import app.ui.base.BaseTitleActivity;
import app.ui.decoration.LinearSpacingDecoration2;
import app.util.ClickFilterUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 崩溃日志：列出崩溃时写下的日志文件，最新的在前；右上角清空
 */
public class CrashLogActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    public LinearLayout emptyView;

    private ArrayList<File> logFiles = new ArrayList<>();
    private CrashLogAdapter adapter;

    /**
     * The folder the crash handler writes one file per crash into, and that this screen lists.
     */
    public static File getLogDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("Crash Log");
        titleBean.setRightTitle("清空");
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash_log;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration2(10, true, 0, 0));
        adapter = new CrashLogAdapter(logFiles);
        adapter.bindToRecyclerView(recyclerView);
        loadLogs();
    }

    /**
     * Reads the folder again. The file names start with the crash time, so sorting them backwards
     * puts the newest crash first.
     */
    private void loadLogs() {
        logFiles.clear();
        File[] files = getLogDir(activity).listFiles();
        if (files != null) {
            logFiles.addAll(Arrays.asList(files));
            Collections.sort(logFiles, Collections.reverseOrder());
        }
        adapter.replaceData(logFiles);
        emptyView.setVisibility(logFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.tv_right) {
            // 清空日志
            for (File file : logFiles) {
                file.delete();
            }
            loadLogs();
        }
    }

    @Override
    public void onRetry() {

    }
}
