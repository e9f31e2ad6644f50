/*
 * Carries paging input and output for one query: a typed filter param, page number and size, the
 * derived row offset, and the total and rows filled in with the result.
 */
package com.zj.fws.common.service.facade.model;

public class PageQuery<T> {
    // ///////////////////////////////////////////////////////////////////////////////
    // 默认参数
    // ///////////////////////////////////////////////////////////////////////////////
    private int total;
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * start is the zero-based offset of the page's first row, recomputed as pageSize * (pageNumber
     * - 1) whenever the page number or size is set; page 3 with size 10 gives 20.
     */
    private int start;
    private Object rows;

    private T param;

    public PageQuery() {

    }

    public PageQuery(int total, int pageNumber, int pageSize) {
        super();
        // pageSize is assigned before setPageNumber so that the offset uses the new size rather
        // than the default 10.
        this.pageSize = pageSize;
        setTotal(total);
        setPageNumber(pageNumber);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public T getParam() {
        return param;
    }

    public Object getRows() {
        return rows;
    }

    public int getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }

    public void setPageNumber(int pageNumber) {
        // A page number below 1, such as 0 or -2, is raised to 1, which gives offset 0.
        if (pageNumber < 1) {
            pageNumber = 1;
        }

        this.start = this.pageSize * (pageNumber - 1);
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (this.pageNumber < 1) {
            this.pageNumber = 1;
        }
        this.start = pageSize * (pageNumber - 1);
    }

    public void setParam(T param) {
        this.param = param;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    /**
     * Overrides the derived offset directly; a later setPageNumber or setPageSize call replaces it
     * again.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
