/*
 * Holds a home-screen response as a code/msg/data envelope whose DataDTO carries four lists: news,
 * menu entries, banners and product types. Each list element is its own nested class of String
 * fields. Only NewsListDTO adds behaviour, by implementing IMarqueeItem from the marqueeview
 * library, so news items can go straight to a marquee view that shows each title. Getters return
 * the stored list references, so changes a caller makes to a returned list are seen through this
 * bean too, and any list left unset reads as null rather than empty.
 */
package com.valvovo.app.life.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

import java.util.List;

public class HomeBean {
    private String code;
    private String msg;
    /**
     * Null until setData runs, so none of the four lists below can be reached before then.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * No ordering or filtering happens here; each list keeps whatever order it was set in.
     */
    public static class DataDTO {
        private List<NewsListDTO> newsList;
        private List<MenuListDTO> menuList;
        private List<BannerListDTO> bannerList;
        private List<ProductsListDTO> productsList;

        public List<NewsListDTO> getNewsList() {
            return newsList;
        }

        public List<MenuListDTO> getMenuList() {
            return menuList;
        }

        public List<BannerListDTO> getBannerList() {
            return bannerList;
        }

        public List<ProductsListDTO> getProductsList() {
            return productsList;
        }

        public void setNewsList(List<NewsListDTO> newsList) {
            this.newsList = newsList;
        }

        public void setMenuList(List<MenuListDTO> menuList) {
            this.menuList = menuList;
        }

        public void setBannerList(List<BannerListDTO> bannerList) {
            this.bannerList = bannerList;
        }

        public void setProductsList(List<ProductsListDTO> productsList) {
            this.productsList = productsList;
        }

        /**
         * Implementing IMarqueeItem lets a list of these go to the marquee view without first
         * mapping them to another type.
         */
        public static class NewsListDTO implements IMarqueeItem {
            /**
             * newsSort is a String, so ordering by it numerically needs parsing first; compared as
             * text, "10" sorts before "9".
             */
            private String newsSort;
            private String newType;
            private String newsIcon;
            /**
             * newIsJump is a String flag that sits beside newLink, but the bean keeps them
             * independent and never checks that a link is present when the flag is set.
             */
            private String newIsJump;
            private String newLink;
            private String newsContent;
            private String newsTitle;

            public String getNewsSort() {
                return newsSort;
            }

            public String getNewType() {
                return newType;
            }

            public String getNewsIcon() {
                return newsIcon;
            }

            public String getNewIsJump() {
                return newIsJump;
            }

            public String getNewLink() {
                return newLink;
            }

            public String getNewsContent() {
                return newsContent;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsSort(String newsSort) {
                this.newsSort = newsSort;
            }

            public void setNewType(String newType) {
                this.newType = newType;
            }

            public void setNewsIcon(String newsIcon) {
                this.newsIcon = newsIcon;
            }

            public void setNewIsJump(String newIsJump) {
                this.newIsJump = newIsJump;
            }

            public void setNewLink(String newLink) {
                this.newLink = newLink;
            }

            public void setNewsContent(String newsContent) {
                this.newsContent = newsContent;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            // Text shown in the scrolling news marquee.
            @Override
            public CharSequence marqueeMessage() {
                // Only the title reaches the marquee. newsContent, newsIcon and the link fields
                // play no part here, and a null title is passed through as it is.
                return getNewsTitle();
            }
        }

        /**
         * MenuListDTO and BannerListDTO both carry isForward plus an index and a link, but they
         * are separate types and cannot stand in for each other.
         */
        public static class MenuListDTO {
            private String isForward;
            private String menuTitle;
            private String menuIcon;
            private String jumpType;
            /**
             * menuIndex is text, so a caller that orders menu entries by it must parse it first.
             */
            private String menuIndex;
            private String menuLink;

            public String getIsForward() {
                return isForward;
            }

            public String getMenuTitle() {
                return menuTitle;
            }

            public String getMenuIcon() {
                return menuIcon;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getMenuIndex() {
                return menuIndex;
            }

            public String getMenuLink() {
                return menuLink;
            }

            public void setIsForward(String isForward) {
                this.isForward = isForward;
            }

            public void setMenuTitle(String menuTitle) {
                this.menuTitle = menuTitle;
            }

            public void setMenuIcon(String menuIcon) {
                this.menuIcon = menuIcon;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public void setMenuIndex(String menuIndex) {
                this.menuIndex = menuIndex;
            }

            public void setMenuLink(String menuLink) {
                this.menuLink = menuLink;
            }
        }

        /**
         * bannerType and isForward are stored as plain Strings; this class gives them no meaning
         * and makes no decision from them.
         */
        public static class BannerListDTO {
            private String isForward;
            private String bannerImage;
            private String bannerLink;
            private String bannerIndex;
            private String bannerType;

            public String getIsForward() {
                return isForward;
            }

            public String getBannerImage() {
                return bannerImage;
            }

            public String getBannerLink() {
                return bannerLink;
            }

            public String getBannerIndex() {
                return bannerIndex;
            }

            public String getBannerType() {
                return bannerType;
            }

            public void setIsForward(String isForward) {
                this.isForward = isForward;
            }

            public void setBannerImage(String bannerImage) {
                this.bannerImage = bannerImage;
            }

            public void setBannerLink(String bannerLink) {
                this.bannerLink = bannerLink;
            }

            public void setBannerIndex(String bannerIndex) {
                this.bannerIndex = bannerIndex;
            }

            public void setBannerType(String bannerType) {
                this.bannerType = bannerType;
            }
        }

        /**
         * Has the same productTypeName, id and productTypeCode fields as ProductTypeBean.DataDTO,
         * without the icons, but the two classes are unrelated types and cannot be swapped.
         */
        public static class ProductsListDTO {
            private String productTypeName;
            private String id;
            private String productTypeCode;

            public String getProductTypeName() {
                return productTypeName;
            }

            public String getId() {
                return id;
            }

            public String getProductTypeCode() {
                return productTypeCode;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setProductTypeCode(String productTypeCode) {
                this.productTypeCode = productTypeCode;
            }
        }
    }
}
