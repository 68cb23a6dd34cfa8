/*
 * Gives one session its own TaskDownApkDao, built from a private copy of the master's config so
 * that each session keeps a separate identity cache.
 */
package com.belnelin.ttqw.greendao.gen;

import com.belnelin.ttqw.greendao.TaskDownApk;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig taskDownApkDaoConfig;

    private final TaskDownApkDao taskDownApkDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope below does not change the shared config held by
        // DaoMaster.
        taskDownApkDaoConfig = daoConfigMap.get(TaskDownApkDao.class).clone();
        taskDownApkDaoConfig.initIdentityScope(type);

        taskDownApkDao = new TaskDownApkDao(taskDownApkDaoConfig, this);

        registerDao(TaskDownApk.class, taskDownApkDao);
    }

    public void clear() {
        // Empties the cache of loaded entities, so later loads read the rows from the database
        // again.
        taskDownApkDaoConfig.clearIdentityScope();
    }

    public TaskDownApkDao getTaskDownApkDao() {
        return taskDownApkDao;
    }
}
