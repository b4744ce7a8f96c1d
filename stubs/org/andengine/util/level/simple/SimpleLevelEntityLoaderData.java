package org.andengine.util.level.simple;

/** Stand-in for AndEngine's SimpleLevelEntityLoaderData: what the simple level loader hands each entity loader. Its callers read none of it. */
public class SimpleLevelEntityLoaderData {
}
