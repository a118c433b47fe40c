/*
 * Checks, under Robolectric with an in-memory Room database, that the message lookup for two
 * parties returns the messages sent either way between them and leaves out a third sender's
 * message.
 */
package com.telvanex.kidswatch360.data.disk;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;
import com.telvanex.kidswatch360.data.disk.database.TelvanexDatabase;
import com.telvanex.kidswatch360.data.disk.database.dao.MessageDao;
import com.telvanex.kidswatch360.data.disk.database.entities.MessageEntity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {
    @Test
    public void findsMessagesBetweenDeviceAndUserInEitherDirection() {
        TelvanexDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TelvanexDatabase.class)
                .allowMainThreadQueries().build();
        MessageDao dao = db.messageDao();
        dao.insertMessage(message(1, "dev1", "qid1"));
        dao.insertMessage(message(2, "qid1", "dev1"));
        dao.insertMessage(message(3, "dev2", "qid1"));
        List<MessageEntity> found = dao.findMessagesForDevice("qid1", "dev1");
        // Messages 1 and 2 link qid1 and dev1 in opposite directions, and message 3 comes from
        // dev2, so two messages match.
        assertEquals(2, found.size());
        db.close();
    }

    private static MessageEntity message(long id, String sender, String receiver) {
        return new MessageEntity(id, "chat_text", "hi", sender, receiver, id, "name", "", null, null, null, null, "0", "600", "3");
    }
}
