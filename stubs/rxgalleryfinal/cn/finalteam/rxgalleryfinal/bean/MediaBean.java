// Stand-in for RxGalleryFinal's MediaBean: one picked image; getOriginalPath() = its original file path.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    /**
     * Holds only the path, unlike RxGalleryFinal's fuller bean.
     */
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
