// Stand-in for the MoPub ads SDK, which can't be reached here. Its ads carry no images, call to
// action or sponsor, so only the layout, title and text ids are kept.
package com.mopub.nativeads;

public class ViewBinder {

    int layoutId, titleId, textId;

    public static class Builder {

        private final ViewBinder binder = new ViewBinder();

        public Builder(int layoutId) {
            binder.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            binder.textId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public Builder sponsoredTextId(int id) {
            return this;
        }

        public ViewBinder build() {
            return binder;
        }
    }
}
