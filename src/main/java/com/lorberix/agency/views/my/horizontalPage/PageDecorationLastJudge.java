package com.lorberix.agency.views.my.horizontalPage;

/**
 * 分页滑动不需要decoration的层
 */
public interface PageDecorationLastJudge {

    /**
     * 最后一列是否是需要添加decoration
     * @param column 列标
     */
    boolean isLastColumn(int column);

    /**
     * 最后一行是否是需要添加decoration，不是就表示没有item到了最后一行。
     * @param row 行标
     */
    boolean isLastRow(int row);

    /**
     * 最后一页是否是需要重新计算行数和列数。
     * @param page 页标。
     */
    boolean isPageLast(int page);


}
