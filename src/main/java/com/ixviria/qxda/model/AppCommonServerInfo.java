/*
 * Holds the list of common servers, filled from a server reply.
 */
package com.ixviria.qxda.model;

import java.util.List;

/**
 * The common servers to ask, in order: full addresses or host names.
 */
public class AppCommonServerInfo {
    public List<String> commonServer;
}
