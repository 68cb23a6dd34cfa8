/*
 * Data holder of game name, logo and version strings, two authority strings and a list of
 * CplZiZhiListEntity rows.
 */
package com.belnelin.ttqw.entity;

import java.util.List;

public class CplZiZhiEntity extends BaseEntity {
    public String gameName;
    public String gameLogo;
    public String gameVersion;
    public String privacyAuthorityUrl;
    public String appAuthority;
    public List<CplZiZhiListEntity> infoList;
}
