/*
 * Wraps rows for the sectioned right list: SectionEntity carries the header flag, the header text
 * and the payload t, and ScrollItemBean is that payload.
 */
package com.evdevik.jujuwan.logic.task.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the right list: either a category header (isHeader, header) or a task row (t).
 */
public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    /**
     * Header row: t stays null, so only the header text is used.
     */
    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Task row: isHeader is false and the header text is left null.
     */
    public ScrollBean(ScrollItemBean t) {
        super(t);
    }

    /**
     * A task row and the name of the category (type) it belongs to.
     */
    public static class ScrollItemBean {
        private RightBean rightBean;
        private String type;

        public ScrollItemBean(RightBean rightBean, String type) {
            this.rightBean = rightBean;
            this.type = type;
        }

        public RightBean getRightBean() {
            return rightBean;
        }

        public String getType() {
            return type;
        }
    }
}
