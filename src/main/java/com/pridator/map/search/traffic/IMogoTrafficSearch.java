package com.pridator.map.search.traffic;

/**
 * Traffic search; the map module offers none yet.
 */
public interface IMogoTrafficSearch {
}
