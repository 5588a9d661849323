/*
 * Maps one row of the room table to an object and back. Callers set the fields through the
 * constructor or setters and then call setFlag, which turns the current values into one INSERT,
 * UPDATE or DELETE statement and queues it with the inherited addStatement. Field changes made
 * after setFlag do not alter a statement already queued. For reads, setResponse turns each row of
 * a ResultSet into a new Room in the inherited list. When exactly one row comes back, it copies
 * that row into this object and drops the list.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Room extends AbstractXSOS<Room>
{
        private String roomNumber;
        private String roomName;
        private String roomDescription;
        private String buildingName;
        private String phoneNumber;
        /**
         * The only numeric column; it is written into the SQL unquoted, while every other value is
         * quoted and escaped.
         */
        private int idort;
        private String street;
        private String floor;
        private String capacity;

        /**
         * Placeholder object with id "-1", idort 0 and all text fields empty.
         */
        public Room()
        {
                this ("-1", "", "", "", "", "", 0 , "", "", "" );
        }

        public Room( String id, String roomNumber, String roomName, String roomDescription, String buildingName, String phoneNumber, int idort, String street, String floor, String capacity )
        {
                // Passes the id and the text "room" up to AbstractXSOS, which holds the id read
                // back by getID().
                super(id , "room");
                this.roomNumber = roomNumber;
                this.roomName = roomName;
                this.roomDescription = roomDescription;
                this.buildingName = buildingName;
                this.phoneNumber = phoneNumber;
                this.idort = idort;
                this.street = street;
                this.floor = floor;
                this.capacity = capacity;
        }

        /**
         * The parent records the flag first, then the SQL is built from the field values as they
         * stand now. Any flag other than the three handled here queues nothing.
         */
        public void setFlag(int flag)
        {
                super.setFlag(flag);

                // 3: insert, 4: update, 5: delete
                if(flag == NEW_FLAG)
                {
                        // roomID is not in the column list, so the insert leaves the key to the
                        // table.
                        super.addStatement("INSERT INTO room"
                                + " (RoomNumber, RoomName, RoomDescription, BuildingName, PhoneNumber, idort, Street, Floor, Capacity) "
                                + "VALUES ('" + escape(roomNumber) + "', '" + escape(roomName) + "', '" + escape(roomDescription) + "', '" + escape(buildingName) + "', '" + escape(phoneNumber)
                                + "', " + idort + ", '" + escape(street) + "', '" + escape(floor) + "', '" + escape(capacity) + "')" , true );
                }
                else if(flag == UPDATE_FLAG)
                {
                        // The key column is written from the id field, while the row is picked by
                        // getID(). Both come from the same id whenever the object was built by the
                        // constructor or filled by setResponse.
                        super.addStatement("UPDATE room SET "
                                + "roomID = " + id  + ", "
                                + "RoomNumber = '" + escape(roomNumber)  + "', "
                                + "RoomName = '" + escape(roomName)  + "', "
                                + "RoomDescription = '" + escape(roomDescription)  + "', "
                                + "BuildingName = '" + escape(buildingName)  + "', "
                                + "PhoneNumber = '" + escape(phoneNumber)  + "', "
                                + "idort = " + idort  + ", "
                                + "Street = '" + escape(street)  + "', "
                                + "Floor = '" + escape(floor)  + "', "
                                + "Capacity = '" + escape(capacity) 
                                + "' WHERE roomID = " + getID()
                                , true);
                }
                else if(flag == DELETE_FLAG)
                {
                        // Picks the row only by key, so no other field is used in this statement.
                        super.addStatement("DELETE room "
                                + "WHERE roomID = " + getID()
                                , true );
                }
        }

        /**
         * Doubles each single quote so the value stays inside its SQL string literal; for example
         * O'Brien becomes O''Brien. String.valueOf turns a null field into the four letters null,
         * so a null is stored as that text, not as SQL NULL.
         */
        private static String escape(String value)
        {
                return String.valueOf(value).replace("'", "''");
        }

	/**
	 * Fixed size reported for the column; the other get...AttributeSize methods return their own
	 * constants, with -1 for the description.
	 */
	public int getRoomNumberAttributeSize() { return 12; }

        public void setRoomNumber(String roomNumber)
        {
                this.roomNumber = roomNumber;
        }

	public String getRoomNumber() { return roomNumber; }

	public int getRoomNameAttributeSize() { return 12; }

        public void setRoomName(String roomName)
        {
                this.roomName = roomName;
        }

	public String getRoomName() { return roomName; }

	public int getRoomDescriptionAttributeSize() { return -1; }

        public void setRoomDescription(String roomDescription)
        {
                this.roomDescription = roomDescription;
        }

	public String getRoomDescription() { return roomDescription; }

	public int getBuildingNameAttributeSize() { return 12; }

        public void setBuildingName(String buildingName)
        {
                this.buildingName = buildingName;
        }

	public String getBuildingName() { return buildingName; }

	public int getPhoneNumberAttributeSize() { return 12; }

        public void setPhoneNumber(String phoneNumber)
        {
                this.phoneNumber = phoneNumber;
        }

	public String getPhoneNumber() { return phoneNumber; }

	public int getIDortAttributeSize() { return 4; }

        public void setIDort(int IDort)
        {
                this.idort = IDort;
        }

	public int getIDort() { return idort; }

	public int getStreetAttributeSize() { return 12; }

        public void setStreet(String street)
        {
                this.street = street;
        }

	public String getStreet() { return street; }

	public int getFloorAttributeSize() { return 12; }

        public void setFloor(String floor)
        {
                this.floor = floor;
        }

	public String getFloor() { return floor; }

	public int getCapacityAttributeSize() { return 4; }

        public void setCapacity(String capacity)
        {
                this.capacity = capacity;
        }

	public String getCapacity() { return capacity; }

        public void setResponse(ResultSet rs ) throws DaldaDexException, Exception
        {
                // Clears results from an earlier call so the list holds only the rows of this
                // ResultSet.
                getObjects().removeAllElements();
                boolean dataNotFound = true;

                try
                {
                        // Each row becomes a separate Room built with the full constructor, so its
                        // id comes from the roomID column as text.
                        while (rs.next())
                        {
                                String roomID = rs.getString("roomID");
                                String roomRoomNumber = rs.getString("RoomNumber");
                                String roomRoomName = rs.getString("RoomName");
                                String roomRoomDescription = rs.getString("RoomDescription");
                                String roomBuildingName = rs.getString("BuildingName");
                                String roomPhoneNumber = rs.getString("PhoneNumber");
                                // Read as text and turned into an int with Integer.parseInt below.
                                // A null or non-numeric value throws there, goes to the catch, and
                                // leaves only the rows added before it.
                                String roomIDort = rs.getString("idort");
                                String roomStreet = rs.getString("Street");
                                String roomFloor = rs.getString("Floor");
                                String roomCapacity = rs.getString("Capacity");
                                vecXSOS.add
                                (
                                        new Room
                                        (
                                                roomID,
                                                roomRoomNumber,
                                                roomRoomName,
                                                roomRoomDescription,
                                                roomBuildingName,
                                                roomPhoneNumber,
                                                Integer.parseInt(roomIDort),
                                                roomStreet,
                                                roomFloor,
                                                roomCapacity
                                        )
                                );
                                // Set as soon as any row is read, so it stays true only for an
                                // empty ResultSet.
                                dataNotFound = false;
                        }

                        if(dataNotFound)
                        {
                                // With no rows, the object's id becomes null, which lets callers
                                // tell that nothing was found.
                                super.setID(null);
                        }

                        // A single match is copied into this object itself, so the caller can read
                        // the fields directly instead of going through the list.
                        if(vecXSOS.size() == 1)
                        {
                           Room tempRoom = vecXSOS.get(0);

							id = tempRoom.getID();
							roomNumber = tempRoom.getRoomNumber();
							roomName = tempRoom.getRoomName();
							roomDescription = tempRoom.getRoomDescription();
							buildingName = tempRoom.getBuildingName();
							phoneNumber = tempRoom.getPhoneNumber();
							idort = tempRoom.getIDort();
							street = tempRoom.getStreet();
							floor = tempRoom.getFloor();
							capacity = tempRoom.getCapacity();

                                // After the copy the list is dropped; with zero or two or more
                                // rows it is kept.
                                vecXSOS = null;
                        }

                }
                catch (Exception exc)
                {
                        // Errors are printed, not thrown, so the caller gets no exception from a
                        // failure inside the loop or the copy.
                        System.out.println("Fehler Room.setResponse(): " + getClass().getName() + ": " + exc.toString());
                }
        }


        public String toString()
        {
			// For example, id 7 with room number A12 gives "7 - A12".
			return getID() + " - " + getRoomNumber();
        }

}
