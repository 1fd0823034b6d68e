package com.bralatix.NoTeQuemes.ui.model;

/**
 * Plain holder for one test question's texts and its id.
 */
public final class Question {

  public int id;
  public String title;
  public String subtitle;
  public String detail;
  public String hint;
  public String note;

  public Question(int id, String title, String subtitle, String detail,String hint,String note) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.hint = hint;
    this.note = note;
  }
}
