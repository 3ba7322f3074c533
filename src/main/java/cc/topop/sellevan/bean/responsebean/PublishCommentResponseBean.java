/*
 * Plain data holder for a posted comment: its text, its creation time and the ids of the comment,
 * machine and user, with a getter and setter for each.
 */
package cc.topop.sellevan.bean.responsebean;

public class PublishCommentResponseBean {
    private String content;
    /**
     * Kept as an int exactly as set; no unit conversion is done here.
     */
    private int create_at;
    private int id;
    private int machine_id;
    private int user_id;

    public String getContent() {
        return content;
    }

    public int getCreate_at() {
        return create_at;
    }

    public int getId() {
        return id;
    }

    public int getMachine_id() {
        return machine_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(int create_at) {
        this.create_at = create_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
