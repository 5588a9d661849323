-- School report grades come in halves (5.5), like exam grades (attribute size 22, as pruefung.note).
ALTER TABLE zeugnisnote MODIFY note double;
