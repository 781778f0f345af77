// Stand-in for Amazon GameCircle's AmazonGamesStatus (the stand-in service is always ready).
package com.amazon.ags.api;

public enum AmazonGamesStatus {
}
