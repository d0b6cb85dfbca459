/*
 * Builds a two-pane linked menu: a left list of category names and a right list where each
 * category is a header row followed by its items, with a pinned header view above the right list.
 * initData fills leftData and rightData with sample data, records in tPosition the index of every
 * header row, and only then calls initAdapter, which reads that data. Tapping a left entry scrolls
 * the right list to the matching header. Scrolling the right list moves and retitles the pinned
 * header and selects the left entry whose name matches its text. The field first carries the right
 * list's first visible position between scroll callbacks.
 */
package com.evdevik.jujuwan.logic.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.BaseFragment;
import com.evdevik.jujuwan.logic.task.adapter.LeftMenuAdapter;
import com.evdevik.jujuwan.logic.task.adapter.RightDataAdapter;
import com.evdevik.jujuwan.logic.task.model.DishMenu;
import com.evdevik.jujuwan.logic.task.model.RightBean;
import com.evdevik.jujuwan.logic.task.model.ScrollBean;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment<MainActivity> {

    @BindView(R.id.left_menu)
    RecyclerView leftMenu;
    @BindView(R.id.right_menu)
    RecyclerView rightMenu;
    @BindView(R.id.right_menu_item)
    LinearLayout headerLayout;
    @BindView(R.id.right_menu_tv)
    TextView headerView;
    private LeftMenuAdapter leftAdapter;
    private LinearLayoutManager rightManager;
    private RightDataAdapter rightAdapter;

    /**
     * Indices in rightData of each header row in category order, so entry i is where left item i
     * scrolls to; with five categories of five items this is [0, 6, 12, 18, 24].
     */
    private List<Integer> tPosition = new ArrayList<>();
    /**
     * Height of the pinned header, read whenever the right list's scroll state changes and used to
     * decide how far the next header pushes it up.
     */
    private int tHeight;

    private ArrayList<DishMenu> dishMenuList;

    List<String> leftData = new ArrayList<>();
    List<ScrollBean> rightData = new ArrayList<>();

    public static TaskFragment newInstance() {
        TaskFragment fragment = new TaskFragment();
        return fragment;
    }

    @Override
    public int getTitleId() {
        return R.id.task_title_bar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Needs leftData and rightData already filled: rightData.get(first) below throws on an empty
     * list.
     */
    private void initAdapter() {
        if (leftAdapter == null) {
            leftAdapter = new LeftMenuAdapter(getBindingActivity(), leftData);
            // 配置布局
            leftMenu.setLayoutManager(new LinearLayoutManager(getBindingActivity(), LinearLayoutManager.VERTICAL, false));
            // 添加分割线
            leftMenu.addItemDecoration(new DividerItemDecoration(getBindingActivity(), DividerItemDecoration.VERTICAL));
            // 设置adapter
            leftMenu.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(leftData);
        // Only taps on the left_menu_item child react: the entry is highlighted and the right list
        // jumps so that category's header sits at the top, using its index from tPosition.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.left_menu_item) {
                    leftAdapter.selectItem(position);
                    // rightManager is assigned further down in this method, before any tap can
                    // arrive, so it is set by the time this runs.
                    rightManager.scrollToPositionWithOffset(tPosition.get(position), 0);
                }
            }
        });


        rightManager = new LinearLayoutManager(getBindingActivity(), LinearLayoutManager.VERTICAL, false);
        if (rightAdapter == null) {
            // 配置布局，默认为竖向布局
            rightAdapter = new RightDataAdapter(null);
            rightMenu.setLayoutManager(rightManager);
            // 设置adapter
            rightMenu.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }
        // 模拟设置数据
        rightAdapter.setNewData(rightData);
        // Seeds the pinned header with the first right row's title; that row is a header because
        // initData adds a header before each category's items.
        if (rightData.get(first).isHeader) {
            headerView.setText(rightData.get(first).header);
        }

        rightMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                tHeight = headerLayout.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取第一个可见view的下一个view
                if (first + 1 < rightData.size() && rightData.get(first + 1).isHeader) {
                    // Runs only when the row after the first visible one is the next category's
                    // header; findViewByPosition gives null when that row is not laid out, and
                    // then the pinned header is not moved.
                    View view = rightManager.findViewByPosition(first + 1);
                    if (view != null) {
                        // 获取view距离父布局的顶部位置
                        if (view.getTop() <= tHeight) {
                            // Once the next header's top comes within the pinned header's height,
                            // the pinned header shifts up by the overlap, e.g. top 30 with tHeight
                            // 50 gives Y = -20, so the incoming header seems to push it out;
                            // otherwise it rests at 0.
                            headerLayout.setY(view.getTop() - tHeight);
                        } else {
                            headerLayout.setY(0);
                        }
                    }
                }

                int firstPosition = rightManager.findFirstVisibleItemPosition();
                // Only when the first visible row changes, and is a real position rather than -1
                // for none, is first updated, the pinned header reset to Y 0 and its text
                // replaced, by the header's title or, on an item row, by that item's getType
                // value.
                if (first != firstPosition && firstPosition >= 0) {
                    first = firstPosition;
                    headerLayout.setY(0);
                    // 通过 y 坐标的变化 可以控制固定布局上下移动效果
                    if (rightData.get(first).isHeader) {
                        headerView.setText(rightData.get(first).header);
                    } else {
                        headerView.setText(rightData.get(first).t.getType());
                    }
                }
                // Each left entry whose name equals the pinned header's text is selected, which
                // keeps the left highlight on the category being read.
                for (int i = 0; i < leftData.size(); i++) {
                    if (leftData.get(i).equals(headerView.getText().toString())) {
                        leftAdapter.selectItem(i);
                    }
                }
                // When the last right row is fully visible the list cannot scroll further, so the
                // last category's header may never reach the top; selecting the last left entry
                // covers that case.
                if (rightManager.findLastCompletelyVisibleItemPosition() == rightData.size() - 1) {
                    leftAdapter.selectItem(leftData.size() - 1);
                }
            }
        });

    }

    /**
     * Position in rightData of the first visible right row as last seen; starts at 0, matching the
     * list's initial scroll.
     */
    private int first = 0;

    @Override
    protected void initData() {
        dishMenuList = new ArrayList<>();
        ArrayList<RightBean> list = new ArrayList<>();
        list.add(new RightBean("11", "5元"));
        list.add(new RightBean("12", "5元"));
        list.add(new RightBean("13", "5元"));
        list.add(new RightBean("14", "5元"));
        list.add(new RightBean("15", "5元"));
        DishMenu dishMenu = new DishMenu("一号",list);
        ArrayList<RightBean> list2 = new ArrayList<>();
        list2.add(new RightBean("21", "5元"));
        list2.add(new RightBean("22", "5元"));
        list2.add(new RightBean("23", "5元"));
        list2.add(new RightBean("24", "5元"));
        list2.add(new RightBean("25", "5元"));
        DishMenu dishMenu2 = new DishMenu("二号",list2);
        ArrayList<RightBean> list3 = new ArrayList<>();
        list3.add(new RightBean("31", "5元"));
        list3.add(new RightBean("32", "5元"));
        list3.add(new RightBean("33", "5元"));
        list3.add(new RightBean("34", "5元"));
        list3.add(new RightBean("35", "5元"));
        DishMenu dishMenu3 = new DishMenu("三号",list3);
        ArrayList<RightBean> list4 = new ArrayList<>();
        list4.add(new RightBean("41", "5元"));
        list4.add(new RightBean("42", "5元"));
        list4.add(new RightBean("43", "5元"));
        list4.add(new RightBean("44", "5元"));
        list4.add(new RightBean("45", "5元"));
        DishMenu dishMenu4 = new DishMenu("四号",list4);
        ArrayList<RightBean> list5 = new ArrayList<>();
        list5.add(new RightBean("51", "5元"));
        list5.add(new RightBean("52", "5元"));
        list5.add(new RightBean("53", "5元"));
        list5.add(new RightBean("54", "5元"));
        list5.add(new RightBean("55", "5元"));
        DishMenu dishMenu5 = new DishMenu("五号",list5);
        dishMenuList.add(dishMenu);
        dishMenuList.add(dishMenu2);
        dishMenuList.add(dishMenu3);
        dishMenuList.add(dishMenu4);
        dishMenuList.add(dishMenu5);
        // Each category adds its name to leftData and, to rightData, one header row followed by
        // one row per RightBean; the five five-item categories here give 30 right rows.
        for (int position = 0; position < dishMenuList.size(); position++) {
            DishMenu itemDto = dishMenuList.get(position);
            leftData.add(itemDto.getMenuName());
            rightData.add(new ScrollBean(true, itemDto.getMenuName()));
            for (RightBean rightBean : itemDto.getRightList()) {
                rightData.add(new ScrollBean(new ScrollBean.ScrollItemBean(rightBean,itemDto.getMenuName())));
            }
        }
        // Header indices are collected after the whole list is built, so each already counts the
        // item rows of earlier categories.
        for (int i = 0; i < rightData.size(); i++) {
            if (rightData.get(i).isHeader) {
                tPosition.add(i);
            }
        }
        initAdapter();
    }
}
