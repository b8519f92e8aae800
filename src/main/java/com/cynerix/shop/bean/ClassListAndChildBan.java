/*
 * Response of category/index: a list of named entries under data, each with a child list whose
 * items carry a name, a category_id and an image path. The select flag is the only writable field,
 * so code can mark entries after parsing while everything else stays as received.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class ClassListAndChildBan {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * False after parsing unless the JSON carries a select key; setSelect is the only way
             * to change it afterwards.
             */
            private boolean select;
            private List<ChildBean> child;

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String name;
                /**
                 * Integer id of the child entry; it is 0 when the JSON omits it.
                 */
                private int category_id;
                private ImageBean image;

                public String getName() {
                    return name;
                }

                public int getCategory_id() {
                    return category_id;
                }

                public ImageBean getImage() {
                    return image;
                }

                public static class ImageBean {
                    private String file_path;

                    public String getFile_path() {
                        return file_path;
                    }
                }
            }
        }
    }
}
