// Stand-in for RxGalleryFinal's ImageMultipleResultEvent under its obfuscated name
// cn.finalteam.rxgalleryfinal.e.a.d: a() = the picked images.
package cn.finalteam.rxgalleryfinal.e.a;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class d {
    private final List<MediaBean> result;

    public d(List<MediaBean> result) {
        this.result = result;
    }

    public List<MediaBean> a() {
        return result;
    }
}
