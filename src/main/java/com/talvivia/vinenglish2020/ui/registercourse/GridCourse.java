/*
 * Extends Course with a row and column position that is set only at construction and read back
 * through the getters.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import com.talvivia.vinenglish2020.model.Course;

public class GridCourse extends Course {
  private int rowIndex;
  private int columnIndex;

  public GridCourse(int rowIndex, int columnIndex) {
    this.rowIndex = rowIndex;
    this.columnIndex = columnIndex;
  }

  public int getColumnIndex() {
    return columnIndex;
  }

  public int getRowIndex() {
    return rowIndex;
  }
}
