package com.galnolio.playtq;

/**
 * Ids of the binding variables, as DataBinderMapperImpl's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
