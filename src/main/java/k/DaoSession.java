package k;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO session of the app's DAO package (in the form greenDAO generates it); the schema has no
 * entity DAOs to register.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
    }
}
